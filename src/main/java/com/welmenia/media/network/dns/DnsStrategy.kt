/*
 * Supplies okhttp3 Dns resolvers: the stock system resolver and one that caps a system lookup at
 * 60 seconds. The capped resolver runs InetAddress.getAllByName on a new thread through a
 * FutureTask and blocks on the task's timed result. Every failure on that path (timeout,
 * interrupt, a failed lookup or a NullPointerException) is rethrown as UnknownHostException with
 * the original exception as its cause. UnknownHostException is the type that Dns.lookup declares.
 */
package com.welmenia.media.network.dns

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.Dns

object DnsStrategy {
    val SYSTEM: Dns = Dns.SYSTEM
    val SYSTEM_TIMEOUT: Dns = DnsSystemTimeout()

    private class DnsSystemTimeout : Dns {
        @Throws(UnknownHostException::class)
        override fun lookup(hostname: String): List<InetAddress> {
            return try {
                val task =
                    FutureTask<List<InetAddress>> {
                        fetchAddresses(hostname)
                    }
                // Each lookup starts its own thread, so the caller only ever blocks inside the
                // timed get below.
                Thread(task).start()
                // Waits at most 60 seconds for the lookup; an exception thrown by the lookup
                // itself arrives here wrapped in ExecutionException.
                task[60, TimeUnit.SECONDS]
            } catch (e: NullPointerException) {
                val result =
                    UnknownHostException(
                        "Broken system behaviour for dns lookup of $hostname",
                    )
                result.initCause(e)
                throw result
            } catch (e: InterruptedException) {
                val result =
                    UnknownHostException(
                        "Awaits completion or aborts on interrupt  of $hostname",
                    )
                result.initCause(e)
                throw result
            } catch (e: ExecutionException) {
                // The lookup's own UnknownHostException ends up one level deeper, as the cause of
                // this ExecutionException.
                val result =
                    UnknownHostException(
                        "Returns result or throws exception for completed task of $hostname",
                    )
                result.initCause(e)
                throw result
            } catch (e: TimeoutException) {
                val result =
                    UnknownHostException(
                        "Awaits completion or aborts on timeout  of $hostname\"",
                    )
                result.initCause(e)
                throw result
            }
        }

        private fun fetchAddresses(hostname: String): List<InetAddress> {
            return InetAddress.getAllByName(hostname).toList()
        }
    }
}
