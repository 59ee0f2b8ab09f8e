/*
 * Stand-in for Firebase In-App Messaging's MessageType (com.google.firebase.inappmessaging.model),
 * which no registry serves: the layouts a message can have.
 */
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
