/*
 * Sends one client packet, reads the reply into the same buffer and derives the local clock's
 * offset from four timestamps. requestTime stores the corrected time with the monotonic clock
 * reading taken on arrival. getNtpTime projects it forward from there, so it needs a successful
 * requestTime first.
 */
package com.minotix.heclass.module;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Simple SNTP client (RFC 4330): asks one server for the time over UDP port 123 and keeps the
 * clock-offset-corrected result.
 */
public class SntpClient {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /**
     * Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Unix epoch).
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * Server-corrected Unix milliseconds at the moment the reply arrived, paired with
     * mNtpTimeReference, the elapsedRealtime value of that same moment.
     */
    private long mNtpTime;
    private long mNtpTimeReference;

    /**
     * @return true when the server answered within timeout milliseconds
     */
    public boolean requestTime(String host, int timeout) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // First byte 3 | (3 << 3) = 27: leap indicator 0, version 3, client mode.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(request);

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Derived from the monotonic tick difference rather than a second wall-clock read, so
            // a clock change during the round trip does not skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xFF;
            if ((mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) || stratum == 0 || stratum > 15) {
                // Not a usable server answer (e.g. a "kiss-o'-death" packet).
                return false;
            }

            // The server copies our transmit timestamp into the originate field, so this reads
            // back the requestTime written above.
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // Example: sent at 1000, server received at 1600 and sent at 1610, reply here at 1210
            // gives (600 + 400) / 2 = 500 ms, the server clock being 500 ms ahead with 100 ms each
            // way.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            mNtpTime = responseTime + clockOffset;
            mNtpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            // Unknown host, timeout and I/O errors all return false and leave earlier stored
            // values unchanged.
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    /**
     * @return the server time in Unix milliseconds, advanced by the time since the answer came
     */
    public long getNtpTime() {
        return mNtpTime + (SystemClock.elapsedRealtime() - mNtpTimeReference);
    }

    private long read32(byte[] buffer, int offset) {
        // Masks each byte with 0xFF so signed bytes such as 0xFF read as 255, giving an unsigned
        // big-endian 32-bit value.
        return ((long) (buffer[offset] & 0xFF) << 24)
                | ((long) (buffer[offset + 1] & 0xFF) << 16)
                | ((long) (buffer[offset + 2] & 0xFF) << 8)
                | (long) (buffer[offset + 3] & 0xFF);
    }

    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The fraction is in units of 1/2^32 s, so 0x80000000 gives 500 ms; seconds counted from
        // 1900 are moved to 1970 by subtracting 2,208,988,800.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
