/*
 * A single-method contract for passing an arbitrary object on to some delivery mechanism.
 */
package com.lanvera.robot.tcplibrary.communication.interfaces;

public interface ICommunication {
    void communicate(Object object);
}
