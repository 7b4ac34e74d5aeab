/*
 * Runs the four magic-link calls in order for one email address against the API at args[0], and
 * prints each answer: log in or create the user, send a link, invite, then revoke that invite. The
 * project id and secret in args[1] and args[2] become the client's own Basic credentials, so no
 * request sets authOverride. main declares throws Exception, so the first call that fails ends the
 * run.
 */
import com.solnovia.api.client.BasicAuth;
import com.solnovia.api.client.magic.links.MagicLinksServiceClient;
import com.solnovia.api.client.magic.links.endpoints.InviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.LoginOrCreateByEmail;
import com.solnovia.api.client.magic.links.endpoints.RevokePendingInviteByEmail;
import com.solnovia.api.client.magic.links.endpoints.SendMagicLinkByEmail;
import com.solnovia.api.client.magic.links.types.InviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.LoginOrCreateByEmailRequest;
import com.solnovia.api.client.magic.links.types.RevokePendingInviteByEmailRequest;
import com.solnovia.api.client.magic.links.types.SendByEmailRequest;

/**
 * Logs in or creates a user, sends a magic link, invites, then revokes the invite.
 * Arguments: base URL, project id, secret, email.
 */
public final class MagicLinksExample {
  public static void main(String[] args) throws Exception {
    MagicLinksServiceClient client = new MagicLinksServiceClient(args[0], BasicAuth.of(args[1], args[2]));
    // With fewer than four arguments, this line or the one above throws
    // ArrayIndexOutOfBoundsException.
    String email = args[3];
    System.out.println(client.loginOrCreateByEmail(LoginOrCreateByEmail.Request.builder()
        .body(LoginOrCreateByEmailRequest.builder().email(email).build()).build()));
    System.out.println(client.sendMagicLinkByEmail(SendMagicLinkByEmail.Request.builder()
        .body(SendByEmailRequest.builder().email(email).build()).build()));
    System.out.println(client.inviteByEmail(InviteByEmail.Request.builder()
        .body(InviteByEmailRequest.builder().email(email).build()).build()));
    // Runs last so that the invite made just above is the pending one it removes.
    System.out.println(client.revokePendingInviteByEmail(RevokePendingInviteByEmail.Request.builder()
        .body(RevokePendingInviteByEmailRequest.builder().email(email).build()).build()));
  }
}
