/*
 * Builds a new GraphQL query object on each build() call, chosen by the index fixed at
 * construction. Indices 0 to 4 pick specific queries, and every other value, including negatives,
 * falls through to the user metrics query.
 */
package app.factory;

import app.interop.InteropUtils;

import app.graphql.PreferencesQuery;
import app.graphql.SessionQuery;
import app.graphql.UserLimitsQuery;
import app.graphql.UserMetricsQuery;
import app.graphql.OnboardingEndingQuery;
import app.graphql.PlanIdentifiersQuery;

public final class ComponentFactory extends InteropUtils {
	public final int index;

	public ComponentFactory(int index) {
		this.index = index;
	}

	@Override
	public final Object build() {
		switch (index) {
			case 0:
				return new UserLimitsQuery();
			case 1:
				return new PlanIdentifiersQuery();
			case 2:
				return new OnboardingEndingQuery();
			case 3:
				return new PreferencesQuery();
			case 4:
				return new SessionQuery();
			default:
				return new UserMetricsQuery();
		}
	}
}
