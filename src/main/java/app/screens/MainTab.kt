package app.screens

/** The main tabs are the Destination entries. */
typealias MainTab = app.backup.Destination
