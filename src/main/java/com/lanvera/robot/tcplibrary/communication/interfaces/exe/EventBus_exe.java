/*
 * Hands an object to whichever ICommunication strategy the caller passes, without looking at
 * either.
 */
package com.lanvera.robot.tcplibrary.communication.interfaces.exe;

import com.lanvera.robot.tcplibrary.communication.interfaces.ICommunication;

public class EventBus_exe {
    public void handleInfo(Object object, ICommunication iCommunication){
        iCommunication.communicate(object);
    }
}
