package com.solverel.supplier.events;

/**
 * Posted after a store registers: the phone and password it registered with, for the login form.
 */
public class RegisterSuccessEvent {
    public String phone;
    public String password;

    public RegisterSuccessEvent(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
