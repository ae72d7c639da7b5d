/*
 * A plain holder that is filled and read through its public fields and has no logic.
 */
package com.shop.bean;

/**
 * A folder of pictures on the device: its name and how many pictures it holds.
 */
public class ImageFolder {
    public String name;
    public int count;
}
