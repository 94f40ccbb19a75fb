/*
 * Reads a Sortord element as a plain id-and-name sort choice.
 */
package com.pc.myappdemo.models.suppliers;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Sortord")
public class SupplierCondSortNode extends SupplierCondBaseNode {
}
