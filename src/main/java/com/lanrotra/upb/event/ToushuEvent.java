/*
 * An empty event; ToushuFragment reloads its complaint list from page one on receiving it.
 */
package com.lanrotra.upb.event;

public class ToushuEvent {
}
