/*
 * One static field for the whole process; each write replaces the last.
 */
package com.calnenia.taobu.config;

/**
 * Which share the sheet last shown is for: "newsShare", "dailyShare" or "" (set by SharePopup).
 */
public class ShareConfig {
    public static String shareKey = "";
}
