/*
 * Stand-in for the device service's ECR binder (a device, not rebuilt here): plain and in memory.
 * It has a few local serial ports, plus the virtual COM port while that is on. openOrConnect checks
 * the connection string in the forms the app builds (SERIAL:<port>:<baud>,
 * HOST:<0 client|1 host>:<ipv4>:<tcp port>, BT:<0|1>:<12 hex digit address>:<name>|<pair code>;
 * a host link only on this stand-in's own address) and returns a connector per link whose peer is
 * in memory: every write reaches the peer, which sends the same bytes back for the next read
 * (loopback). The registered listener hears SERVER_LISTENING (host links), then CONNECTED and
 * onConnected, from the stand-in's own link thread once the link is up; a close reports
 * DISCONNECTED, a refused string CONNECTION_ERROR. showHostByQR/showHostByNFC answer
 * "HOST:1:<ip>:<port>" or "BT:1:<address>:<name>|<pair code>" from this stand-in's host data, with
 * a fresh random pair code each time; showClientByQR/showClientByNFC answer the peer's host string
 * named by the system property standin.ecr.peer, or null when none is set (no peer in range).
 */
package com.tordedex.financial.service

import com.tordedex.financial.aidl.ecr.IConnectionListener
import com.tordedex.financial.aidl.ecr.IEcrBinder
import com.tordedex.financial.aidl.ecr.IEcrConnector
import com.tordedex.financial.constant.ConstantEcr
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class EcrStandIn : IEcrBinder.Stub() {
    companion object {
        const val PEER_PROPERTY = "standin.ecr.peer"
        const val VIRTUAL_COM = "ttyGS0"
        val SERIAL_PORTS = listOf("ttyS0", "ttyS1", "ttyUSB0")
        const val HOST_IP = "192.168.10.20"
        const val HOST_PORT = 9100
        const val BT_ADDRESS = "00A0C6E4B1F2"
        const val BT_NAME = "ECR-Terminal"

        /** Time a link takes to come up before the listener hears of it. */
        const val LINK_MS = 100L
    }

    private val links = LinkedHashMap<String, Link>()
    private var listener: IConnectionListener? = null
    private var virtualCom = false
    private var hostShown: String? = null
    private val random = SecureRandom()
    private val linkThread = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "ecr-standin-link").apply { isDaemon = true }
    }

    /** One open link; its peer echoes every write back into [incoming]. */
    inner class Link(private val connection: String) : IEcrConnector.Stub() {
        private val incoming = ByteArrayOutputStream()
        var open = true

        override fun getConnectInfo(): String = connection

        override fun write(data: ByteArray?) {
            check(open) { "link closed: $connection" }
            synchronized(incoming) { incoming.write(data ?: return) }
        }

        override fun read(): ByteArray? = synchronized(incoming) {
            if (!open || incoming.size() == 0) null else incoming.toByteArray().also { incoming.reset() }
        }
    }

    @Synchronized
    override fun getLocal(): List<String> = if (virtualCom) SERIAL_PORTS + VIRTUAL_COM else SERIAL_PORTS

    @Synchronized
    override fun openOrConnect(connection: String?): IEcrConnector? {
        if (connection == null) return null
        links[connection]?.let { return it }
        if (!isValid(connection)) {
            report(ConstantEcr.ConnectState.CONNECTION_ERROR, "invalid connection", connection, false)
            return null
        }
        val link = Link(connection)
        links[connection] = link
        val host = connection.split(":")[1] == "1" && !connection.startsWith("SERIAL")
        if (host) report(ConstantEcr.ConnectState.SERVER_LISTENING, "listening", connection, false)
        report(ConstantEcr.ConnectState.CONNECTED, "connected", connection, true)
        return link
    }

    private fun isValid(connection: String): Boolean {
        val main = connection.substringBefore("|")
        val parts = main.split(":")
        return when (parts[0]) {
            "SERIAL" -> parts.size == 3 && parts[1] in getLocal() && (parts[2].toIntOrNull() ?: 0) > 0
            "HOST" -> parts.size == 4 && parts[1] in listOf("0", "1") && isIpv4(parts[2]) &&
                (parts[3].toIntOrNull() ?: 0) in 1..65535 && (parts[1] == "0" || parts[2] == HOST_IP)
            "BT" -> parts.size == 4 && parts[1] in listOf("0", "1") && parts[2].matches(Regex("[0-9A-Fa-f]{12}")) &&
                parts[3].isNotEmpty() && connection.substringAfter("|", "").isNotEmpty() &&
                (parts[1] == "0" || parts[2] == BT_ADDRESS)
            else -> false
        }
    }

    private fun isIpv4(ip: String): Boolean {
        val octets = ip.split(".")
        return octets.size == 4 && octets.all { (it.toIntOrNull() ?: -1) in 0..255 }
    }

    /** Tells the listener of a state from the link thread, once the link has had time to settle. */
    private fun report(state: ConstantEcr.ConnectState, msg: String, connection: String, connected: Boolean) {
        linkThread.schedule({
            val l = synchronized(this) { listener } ?: return@schedule
            l.onState(state.value, msg, connection)
            if (connected) l.onConnected(connection)
        }, LINK_MS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    override fun close(port: String?): Int {
        val key = links.keys.firstOrNull { it == port || (it.startsWith("SERIAL:") && it.split(":")[1] == port) }
            ?: return -1
        links.remove(key)!!.open = false
        report(ConstantEcr.ConnectState.DISCONNECTED, "closed", key, false)
        return 0
    }

    @Synchronized
    override fun isOpenOrConnect(connection: String?): Boolean = links.containsKey(connection)

    private fun hostString(type: Int): String? = when (type) {
        ConstantEcr.ConnectType.HOST.value -> "HOST:1:$HOST_IP:$HOST_PORT"
        ConstantEcr.ConnectType.BT.value -> "BT:1:$BT_ADDRESS:$BT_NAME|" + String.format("%06d", random.nextInt(1_000_000))
        else -> null
    }

    @Synchronized
    override fun showHostByQR(type: Int): String? = hostString(type).also { hostShown = it }

    @Synchronized
    override fun showHostByNFC(type: Int): String? = hostString(type).also { hostShown = it }

    @Synchronized
    override fun hideHost() {
        hostShown = null
    }

    override fun showClientByQR(timeout: Int, cameraType: Int): String? = System.getProperty(PEER_PROPERTY)

    override fun showClientByNFC(timeout: Int): String? = System.getProperty(PEER_PROPERTY)

    @Synchronized
    override fun registerConnectionListener(listener: IConnectionListener?) {
        this.listener = listener
    }

    @Synchronized
    override fun unregisterConnectionListener() {
        listener = null
    }

    override fun getPrinterMaster(): IEcrConnector? = null

    @Synchronized
    override fun enableVirtualCom(enable: Boolean) {
        virtualCom = enable
        if (!enable) close(VIRTUAL_COM)
    }
}
