/*
 * Serves users read once from the classpath resource stub-users.json when the stub is built:
 * getRoleListByAccount returns deep copies of one user's roles, and signIn sets a StubUser, whose
 * authorities are its distinct role codes, as this thread's Spring Security authentication; an
 * unknown account throws IllegalArgumentException.
 */
package com.branovik.stub;

import com.branovik.base.feign.UCFeignService;
import com.branovik.base.util.JsonUtil;
import com.branovik.uc.api.model.IUser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

/**
 * STUB: stands in for the user center, a server that is not here. Its users and their roles
 * (code and warehouse center) come from stub-users.json; sign-in is not rebuilt: signIn puts an
 * IUser of that file into Spring Security's context.
 */
@Component
public class UserCenterStub implements UCFeignService {
	private final JsonNode users;

	public UserCenterStub() throws IOException {
		try (InputStream in = getClass().getResourceAsStream("/stub-users.json")) {
			users = JsonUtil.getMapper().readTree(in);
		}
	}

	@Override
	public List<ObjectNode> getRoleListByAccount(String account) {
		List<ObjectNode> roles = new ArrayList<>();
		user(account).get("roles").forEach(role -> roles.add((ObjectNode) role.deepCopy()));
		return roles;
	}

	/**
	 * Signs the account in on this thread.
	 */
	public IUser signIn(String account) {
		IUser user = new StubUser(user(account));
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities()));
		return user;
	}

	private JsonNode user(String account) {
		for (JsonNode user : users) {
			if (user.get("account").asText().equals(account)) {
				return user;
			}
		}
		throw new IllegalArgumentException("unknown account " + account);
	}

	private static class StubUser implements IUser {
		private final JsonNode node;

		StubUser(JsonNode node) {
			this.node = node;
		}

		@Override
		public String getUserId() {
			return node.get("userId").asText();
		}

		@Override
		public String getAccount() {
			return node.get("account").asText();
		}

		@Override
		public boolean isAdmin() {
			return node.get("admin").asBoolean();
		}

		@Override
		public Collection<SimpleGrantedAuthority> getAuthorities() {
			List<SimpleGrantedAuthority> authorities = new ArrayList<>();
			node.get("roles").forEach(role -> authorities.add(new SimpleGrantedAuthority(role.get("code").asText())));
			return authorities.stream().distinct().collect(Collectors.toList());
		}
	}
}
