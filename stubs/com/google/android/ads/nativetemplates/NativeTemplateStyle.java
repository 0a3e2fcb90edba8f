package com.google.android.ads.nativetemplates;

/**
 * Stand-in for the Google native ad templates, outside code that cannot be had here.
 */
public class NativeTemplateStyle {
}
