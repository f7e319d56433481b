/*
 * Declares a marker annotation whose presence stays visible to reflection at runtime.
 */
package com.github.braravex.aaproxycompanion.service.apis.models

@Retention(AnnotationRetention.RUNTIME)
annotation class DoNotStrip
