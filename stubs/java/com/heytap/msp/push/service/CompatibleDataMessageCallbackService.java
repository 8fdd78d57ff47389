package com.heytap.msp.push.service;

/**
 * Stand-in for the OPPO/HeyTap push SDK's message service for older push service versions: it
 * hands each message to processMessage just as DataMessageCallbackService does.
 */
public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
