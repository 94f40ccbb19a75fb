/*
 * Parses XML with a fresh XStream configured from the given class's annotations, permitting
 * com.pc.myappdemo types and skipping unknown elements. A parse failure, or a root of another
 * class, returns null.
 */
package com.pc.myappdemo.utils;

import com.thoughtworks.xstream.XStream;

/**
 * Description: XML转对象。每次用新的XStream，只按所给类的注解解析（多个模型共用同一元素名）
 */
public class XmlUtils {

	public static <T> T toBean(String xml, Class<T> cls) {
		XStream xStream = new XStream();
		xStream.allowTypesByWildcard(new String[]{"com.pc.myappdemo.**"});
		xStream.ignoreUnknownElements();
		xStream.processAnnotations(cls);
		try {
			Object bean = xStream.fromXML(xml);
			return cls.isInstance(bean) ? cls.cast(bean) : null;
		} catch (Exception e) {
			LogUtils.e("XmlUtils", e.toString());
			return null;
		}
	}
}
