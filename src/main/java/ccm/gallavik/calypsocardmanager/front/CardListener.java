/*
 * Callback receiving an event type code, its result data and error data.
 */
package ccm.gallavik.calypsocardmanager.front;

import org.json.JSONObject;

/**
 * SpiCardManager callback definition interface
 */
public interface CardListener
{
    void onEvent(int eventType, JSONObject data, JSONObject errorData);
}
