/*
 * Declares a javax.inject scope annotation, kept at runtime, that DI components can tie instances
 * to.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
