// A small working replacement of the esafirm image picker for this app: when the picker returns.
// The platform's document picker always returns as soon as the user has picked, so every mode
// behaves alike.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
