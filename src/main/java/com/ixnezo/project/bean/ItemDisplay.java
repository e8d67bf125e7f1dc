package com.ixnezo.project.bean;

import java.io.Serializable;

/**
 * An entry of a picker list (province, city, car brand ...): the text shown and the id sent back.
 */
public interface ItemDisplay extends Serializable {

	String getDisplayName();

	String getItemId();
}
