/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.shop.bean.collocation;

public class CatagoryBean {
}
