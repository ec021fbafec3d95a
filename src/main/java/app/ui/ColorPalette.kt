/*
 * Shared palette of eight fully opaque packed color ints built with Color.rgb.
 */
package app.ui

import android.graphics.Color

class ColorPalette {

    /**
     * These are mutable vars, so a reassignment changes the color for every later reader in the
     * app.
     */
    companion object {
        //palette colors

        var red = Color.rgb(0xFF, 0x3B, 0x30)
        var orange = Color.rgb(0xFF, 0x95, 0x00)
        var yellow = Color.rgb(0xff, 0xcc, 0)
        var green = Color.rgb(0x4c, 0xcc, 0)
        var light_green = Color.rgb(0x5a, 0xc8, 0x64)
        var blue = Color.rgb(0x00, 0x7A, 0xFF)
        var purple = Color.rgb(0x58, 0x56, 0xd6)
        var pink = Color.rgb(0xFF, 0x2D, 0x55)
    }
}
