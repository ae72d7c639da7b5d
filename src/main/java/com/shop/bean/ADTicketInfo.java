/*
 * Groups a name, a URL, a picture string and two integer codes as private fields, with no
 * accessors or other methods.
 */
package com.shop.bean;

public class ADTicketInfo {

	private String Name;
	private String Url;
	private String Pic;
	private int ProjType;
	private int ProjectID;
}
