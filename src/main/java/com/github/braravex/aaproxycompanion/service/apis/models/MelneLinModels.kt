/*
 * Adds helpers that parse a video profile's resolution text and sum its margins, treating a null
 * insets object or a null side as 0.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

/**
 * Takes the first digits-x-digits match anywhere in codecResolution, so "1920x1080" gives (1920,
 * 1080); no match or an Int overflow gives null.
 */
fun MelneLinVideoConfigProfileDto.resolutionSize(): Pair<Int, Int>? {
    val pattern = Regex("""(\d+)x(\d+)""")
    val match = pattern.find(codecResolution) ?: return null
    val width = match.groupValues.getOrNull(1)?.toIntOrNull() ?: return null
    val height = match.groupValues.getOrNull(2)?.toIntOrNull() ?: return null
    return Pair(width, height)
}

fun MelneLinVideoConfigProfileDto.derivedWidthMargin(): Int {
    return margins.leftOrZeroSafe() + margins.rightOrZeroSafe()
}

fun MelneLinVideoConfigProfileDto.derivedHeightMargin(): Int {
    return margins.topOrZeroSafe() + margins.bottomOrZeroSafe()
}

fun MelneLinInsetsDto?.topOrZeroSafe(): Int = this?.top ?: 0
fun MelneLinInsetsDto?.bottomOrZeroSafe(): Int = this?.bottom ?: 0
fun MelneLinInsetsDto?.leftOrZeroSafe(): Int = this?.left ?: 0
fun MelneLinInsetsDto?.rightOrZeroSafe(): Int = this?.right ?: 0
