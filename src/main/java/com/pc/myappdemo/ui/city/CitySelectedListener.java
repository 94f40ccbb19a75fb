/*
 * Single-method callback that receives the City a user has chosen.
 */
package com.pc.myappdemo.ui.city;

import com.pc.myappdemo.models.City;

public interface CitySelectedListener {

    void onSelectedCity(City city);
}
