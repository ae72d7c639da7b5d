package com.github.florent37.materialleanback;

/** Stand-in for MaterialLeanBack's settings (not served): the look of its rows; null or -1 keeps the default. */
public class MaterialLeanBackSettings {
	public Integer titleColor;
	public float titleSize = -1;
	public Integer paddingTop;
	public Integer paddingBottom;
	public Integer lineSpacing;
}
