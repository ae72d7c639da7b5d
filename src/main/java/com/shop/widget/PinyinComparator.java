/*
 * Orders TypeShowItem.Type entries by the first character of their names only. Equal first
 * characters compare as 0, "@" sorts before everything, "#" sorts after everything, and other
 * characters use String.compareTo. Each name must be non-empty.
 */
package com.shop.widget;

import com.shop.bean.home.TypeShowItem;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public class PinyinComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		return compareTypes((TypeShowItem.Type) o1, (TypeShowItem.Type) o2);
	}

	public int compareTypes(TypeShowItem.Type o1, TypeShowItem.Type o2) {
		String py1 = o1.getName().substring(0, 1);
		String py2 = o2.getName().substring(0, 1);
		int flag = 1;
		if (py1.equals(py2)) {
			flag = 0;
		} else if (py1.equals("@") || py2.equals("#")) {
			flag = -1;
		} else if (py1.equals("#") || py2.equals("@")) {
			flag = 1;
		} else {
			flag = py1.compareTo(py2);
		}
		return flag;
	}
}
