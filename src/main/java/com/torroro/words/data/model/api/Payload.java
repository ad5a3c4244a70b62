/*
 * Serializable envelope around an API result of type T, together with a message, a tracking id, a
 * time and a Status. The constructor checks only status for null, so payload, message, trackingId
 * and time may be null. Message is the only mutable field and can be replaced through setMessage
 * after construction.
 */
package com.torroro.words.data.model.api;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class Payload<T>  implements Serializable {

    public final T payload;
    public String message;
    public final String trackingId;
    public final Date time;
    public final Status status;


    public final T getPayload() {
        return this.payload;
    }


    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }


    public final String getTrackingId() {
        return this.trackingId;
    }


    public final Date getTime() {
        return this.time;
    }


    public final Status getStatus() {
        return this.status;
    }

    public Payload(T payload, String message, String trackingId, Date time, Status status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.payload = payload;
        this.message = message;
        this.trackingId = trackingId;
        this.time = time;
        this.status = status;
    }
}
