/*
 * Delivers any object as a sticky EventBus event, so a subscriber that registers later still
 * receives the last object posted of that type.
 */
package com.lanvera.robot.tcplibrary.communication.eventbus.impl;

import com.lanvera.robot.tcplibrary.communication.eventbus.util.EventBusUtil;
import com.lanvera.robot.tcplibrary.communication.interfaces.ICommunication;

public class EventBusImpl implements ICommunication {
    @Override
    public void communicate(Object object) {
        EventBusUtil.getSingleton().sendSticky(object);
    }
}
