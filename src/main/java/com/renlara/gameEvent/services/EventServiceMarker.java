/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package com.renlara.gameEvent.services;

public interface EventServiceMarker {
}
