-- Debian's prosody as the chat's XMPP server in the tests (stubserver.ChatXmppServer starts it): one virtual host,
-- "localhost", on 127.0.0.1 only; plain sign-in without TLS; accounts made by in-band registration (the chat
-- backend stand-in registers each visitor and agent). Port, data folder and this folder (for its
-- modules) come from the environment.
pidfile = os.getenv("YST_XMPP_DATA") .. "/prosody.pid"
data_path = os.getenv("YST_XMPP_DATA")
certificates = os.getenv("YST_XMPP_DATA")
run_as_root = true
interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(os.getenv("YST_XMPP_PORT")) }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
authentication = "internal_plain"
plugin_paths = { os.getenv("YST_XMPP_PLUGINS") }
modules_enabled = { "roster"; "saslauth"; "disco"; "register"; "presence"; "message"; "iq"; "offline"; "conflict_plain" }
modules_disabled = { "s2s"; "tls" }
log = { info = "*console" }
VirtualHost "localhost"
