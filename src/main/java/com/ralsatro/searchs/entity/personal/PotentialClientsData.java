/*
 * Serializable wrapper whose only content is the list of potential-client entries, which it passes
 * through by reference and which is null until set.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

public class PotentialClientsData implements Serializable{
	
	private List<PotentialClientsInfo> demands;

	public List<PotentialClientsInfo> getDemands() {
		return demands;
	}

	public void setDemands(List<PotentialClientsInfo> demands) {
		this.demands = demands;
	}

}
