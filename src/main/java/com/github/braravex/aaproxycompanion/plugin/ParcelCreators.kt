/*
 * Helpers for the plugin models' CREATORs. parcelCreator wraps a read lambda as a
 * Parcelable.Creator, and the optional readers undo the presence-int-then-value encoding.
 */
package com.github.braravex.aaproxycompanion.plugin

import android.os.Parcel
import android.os.Parcelable

/**
 * The CREATOR of each plugin model: reads the fields back in the order its writeToParcel writes them.
 */
internal inline fun <reified T> parcelCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T = read(parcel)
        // reified T lets arrayOfNulls build a typed Array<T?> inside the inline function.
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/** A Float written as a presence flag followed by the value. */
internal fun Parcel.readOptionalFloat(): Float? = if (readInt() == 0) null else readFloat()

/** A Boolean written as a presence flag followed by 1 or 0. */
internal fun Parcel.readOptionalBoolean(): Boolean? = if (readInt() == 0) null else readInt() == 1
