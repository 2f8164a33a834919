package com.is.android;

/**
 * Posted on the event bus when the main menu must be built again (e.g. after the network or the
 * user's communities changed).
 */
public class MainMenuEvent {
}
