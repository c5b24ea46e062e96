/*
 * Empty marker interface that declares no methods.
 */
package com.meltevia.integrate.core;

public interface Plugin { }
