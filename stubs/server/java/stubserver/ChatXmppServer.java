/*
 * Runs prosody in the foreground on a port found by briefly binding port 0, with that port and a
 * temporary data folder passed through environment variables. start() then tries to connect 100
 * times, 100 ms apart, and otherwise throws with the log. stop() ends the process and deletes the
 * folder.
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

/**
 * The chat's XMPP server for the tests: Debian's prosody, run from the project's stubs/prosody/prosody.cfg.lua on a
 * free port of 127.0.0.1 with a fresh data folder, until stop(). Accounts are made by in-band registration.
 */
public final class ChatXmppServer implements ChatBackend.XmppAccounts {

    public static final String DOMAIN = "localhost";
    private Process process;
    private int port;
    private File data;

    public ChatXmppServer start() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        data = Files.createTempDirectory("yst-xmpp").toFile();
        File config = new File("stubs/prosody/prosody.cfg.lua").getAbsoluteFile();
        ProcessBuilder builder = new ProcessBuilder("prosody", "-F", "--config", config.getPath());
        builder.environment().put("YST_XMPP_DATA", data.getPath());
        builder.environment().put("YST_XMPP_PORT", "" + port);
        builder.environment().put("YST_XMPP_PLUGINS", config.getParent());
        builder.redirectErrorStream(true).redirectOutput(new File(data, "prosody.log"));
        process = builder.start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return this;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("prosody did not start: " + new String(Files.readAllBytes(new File(data, "prosody.log").toPath())));
    }

    public int port() {
        return port;
    }

    /** A client connection to this server, not yet logged in. */
    public XMPPConnection connect() throws Exception {
        ConnectionConfiguration config = new ConnectionConfiguration(DOMAIN, port);
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPConnection connection = new XMPPConnection(config);
        connection.connect();
        return connection;
    }

    @Override
    public void create(String user, String password) throws Exception {
        XMPPConnection connection = connect();
        try {
            connection.getAccountManager().createAccount(user, password);
        } finally {
            connection.disconnect();
        }
    }

    public void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
        if (data != null) {
            File[] files = data.listFiles();
            for (File file : files == null ? new File[0] : files) {
                deleteTree(file);
            }
            data.delete();
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteTree(child);
        }
        file.delete();
    }
}
