package com.itextpdf.pdfoffice;

import com.itextpdf.commons.utils.MessageFormatUtil;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeException;
import com.itextpdf.pdfoffice.exceptions.PdfOfficeExceptionMessageConstant;
import com.itextpdf.pdfoffice.logs.PdfOfficeLogMessageConstant;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs one conversion at a time, since the converter keeps its settings in static state.
 */
final class MultithreadingHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(MultithreadingHandler.class);

    /**
     * Fair, so waiting conversions get their turn in the order they came.
     */
    private static final ReentrantLock CONVERSION_LOCK = new ReentrantLock(true);

    private MultithreadingHandler() {
    }

    /**
     * Runs the action once no other conversion runs, waiting at most threadWaitingTimeLimit
     * milliseconds for its turn.
     *
     * @throws PdfOfficeException if the waiting time limit is exceeded or the thread is
     *                            interrupted while waiting
     */
    static void callConversionWithoutMultithreading(Runnable action, long threadWaitingTimeLimit) {
        final String threadName = Thread.currentThread().getName();
        // The untimed tryLock ignores fairness and takes a free lock at once; the warning is
        // logged only when another conversion holds it.
        if (!CONVERSION_LOCK.tryLock()) {
            LOGGER.warn(MessageFormatUtil.format(
                    PdfOfficeLogMessageConstant.MULTITHREADING_DOCUMENT_CONVERSION_IS_NOT_SUPPORTED, threadName));
            try {
                if (!CONVERSION_LOCK.tryLock(threadWaitingTimeLimit, TimeUnit.MILLISECONDS)) {
                    throw new PdfOfficeException(MessageFormatUtil.format(
                            PdfOfficeExceptionMessageConstant.THREAD_WAITING_TIME_EXCEEDED_MAXIMUM_LIMIT, threadName));
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the wait cleared, so callers can still see the
                // interruption.
                Thread.currentThread().interrupt();
                throw new PdfOfficeException(MessageFormatUtil.format(
                        PdfOfficeExceptionMessageConstant.THREAD_WAS_INTERRUPTED_DURING_CONVERSION, threadName), e);
            }
        }
        // Reached only with the lock held; being reentrant, a nested call on the same thread does
        // not block.
        try {
            action.run();
        } finally {
            // In finally, so a failed action, EmptyDocumentException included, still frees the
            // lock.
            CONVERSION_LOCK.unlock();
        }
    }
}
