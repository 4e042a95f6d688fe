// Stands in for the lidong photopicker library (not served): how many pictures the picker takes.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
