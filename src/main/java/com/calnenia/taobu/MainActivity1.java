package com.calnenia.taobu;

/**
 * The home GuideAdapter opens when pref "bargainshow" is 1; it binds the same views as MainActivityM.
 */
public class MainActivity1 extends MainActivityM {
}
