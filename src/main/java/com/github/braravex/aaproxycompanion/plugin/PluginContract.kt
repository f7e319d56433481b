/*
 * Declares an empty singleton object with no members.
 */
package com.github.braravex.aaproxycompanion.plugin

object PluginContract
