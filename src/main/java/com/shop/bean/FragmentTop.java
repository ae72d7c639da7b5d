/*
 * Holds a dated list of articles, each article carrying only an image string.
 */
package com.shop.bean;

import java.util.List;

public class FragmentTop {

	private List<Articles> articles;

	private String date;

	private String display_date;

	public static class Articles {

		public String image;

	}

}
