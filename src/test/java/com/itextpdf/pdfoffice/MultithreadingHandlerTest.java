/*
 * Checks the wait that callConversionWithoutMultithreading imposes while another conversion is
 * already running. A holder thread enters first and blocks inside its conversion on a latch, so
 * each later caller has to wait. One later caller gives up past its limit and another is
 * interrupted while waiting. Each expected error message starts with the name given to the waiting
 * thread.
 */
package com.itextpdf.pdfoffice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class MultithreadingHandlerTest {

    @Test
    void waitingConversionIsAbortedPastTheLimitOrOnInterrupt() throws Exception {
        CountDownLatch running = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread holder = new Thread(() -> MultithreadingHandler.callConversionWithoutMultithreading(() -> {
            running.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }, 0), "holder");
        holder.start();
        // Go on only once the holder is inside its conversion; before that, the later threads
        // could run their conversions instead of waiting.
        assertTrue(running.await(10, TimeUnit.SECONDS));
        try {
            AtomicReference<Throwable> timedOut = new AtomicReference<>();
            Thread late = new Thread(() -> runCapturing(50, timedOut), "late");
            late.start();
            late.join(10_000);
            assertEquals("late waiting time exceeded the maximum limit. Conversion will be aborted.",
                    timedOut.get().getMessage());

            AtomicReference<Throwable> interrupted = new AtomicReference<>();
            Thread waiting = new Thread(() -> runCapturing(Long.MAX_VALUE, interrupted), "waiting");
            waiting.start();
            // Polls until the thread is blocked, so the interrupt lands during the wait and not
            // before it begins.
            while (waiting.getState() != Thread.State.WAITING && waiting.getState() != Thread.State.TIMED_WAITING) {
                Thread.sleep(5);
            }
            waiting.interrupt();
            waiting.join(10_000);
            assertEquals("waiting was interrupted during document conversion.", interrupted.get().getMessage());
        } finally {
            // Releasing in finally lets the holder finish even when an assertion above fails.
            release.countDown();
            holder.join(10_000);
        }
    }

    private static void runCapturing(long limit, AtomicReference<Throwable> thrown) {
        try {
            // If the conversion body runs at all, the stored AssertionError makes the message
            // check fail.
            MultithreadingHandler.callConversionWithoutMultithreading(() -> thrown.set(new AssertionError("ran")),
                    limit);
        } catch (PdfOfficeException e) {
            thrown.set(e);
        }
    }
}
