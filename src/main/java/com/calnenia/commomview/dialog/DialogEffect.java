/*
 * Fadein is the only effect; EffectDialog.onStart tests for it by identity.
 */
package com.calnenia.commomview.dialog;

/**
 * How an EffectDialog appears.
 */
public enum DialogEffect {
    Fadein
}
