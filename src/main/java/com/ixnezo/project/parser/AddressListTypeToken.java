package com.ixnezo.project.parser;

import com.google.gson.reflect.TypeToken;
import com.ixnezo.project.bean.Address;

import java.util.List;

/**
 * Gives getType() as List<Address> with its element type intact.
 */
@SuppressWarnings("serial")
class AddressListTypeToken extends TypeToken<List<Address>> {
	final UserApi api;

	AddressListTypeToken(UserApi userapi) {
		api = userapi;
	}
}
