-- Part of the test XMPP server set-up (stubs/prosody): a session replaced by a sign-in elsewhere is closed with a
-- bare <conflict/> stream error, without prosody's text, so that the client reads "conflict" as the error's code.
module:hook("pre-session-close", function(event)
	if type(event.reason) == "table" and event.reason.condition == "conflict" then
		event.reason = "conflict";
	end
end);
