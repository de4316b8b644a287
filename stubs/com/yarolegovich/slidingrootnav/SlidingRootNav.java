package com.yarolegovich.slidingrootnav;

/**
 * Part of the small working replacement for the sliding root navigation library.
 */
public interface SlidingRootNav {
    void closeMenu();
}
