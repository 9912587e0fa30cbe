package com.jalvivo.bettermen.presentation.image;

import a3.a_2;

/**
 * Declares no members, so all behaviour comes from the superclass.
 */
public final class ObviBexGlideModule extends a_2 {}
