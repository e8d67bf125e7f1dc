package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Address;

import java.util.List;

/**
 * Gives getType() as List<Address> with its element type intact.
 */
@SuppressWarnings("serial")
class UserAddressListToken extends TypeToken<List<Address>> {
	final UserAddressListParser parser;

	UserAddressListToken(UserAddressListParser userAddressListParser) {
		parser = userAddressListParser;
	}
}
