/*
 * Accepts a JSON object over POST and turns it into a mail message for the injected mail service.
 * The body is parsed into a map. The comma-separated "to" value becomes one address per entry. The
 * "from", "subject" and "message" values are copied across, and the finished message is handed to
 * the service. A JSON parse failure yields 400 with no body, and success yields 204 with no body.
 */
package com.ralnoro.svcs.admin.rest.mail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;

import java.io.IOException;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/mail")
public class MailController {

  private static final Logger LOGGER = LogManager
      .getLogger(MailController.class);

  private MailServiceInterface mailService;

  @Autowired
  public void setMailService(MailServiceInterface msi) {
    this.mailService = msi;
  }

  @RequestMapping(
      method = RequestMethod.POST,
      value = "/sendEmail",
      consumes = { "application/json" })
  public @ResponseBody
  ResponseEntity<String> sendEmail(@RequestBody String emailProperties) {

    // The guard skips building the log string when debug logging is off. When it is on, the whole
    // raw request body is logged.
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Sending email: " + emailProperties);
    }
    ObjectMapper mapper = new ObjectMapper();
    try {
      @SuppressWarnings("unchecked")
      Map<String, String> emailValues = mapper.readValue(emailProperties,
          Map.class);

      Mail email = new Mail();
      // The split is on bare commas with no trimming. "p,q" yields two addresses, p and q, while
      // "p, q" leaves the second as " q" with its leading space.
      String[] toAddressesArray = emailValues.get("to").split(",");
      MailAddress[] toAddresses = new MailAddress[toAddressesArray.length];
      MailAddress fromAddress = new MailAddress();

      for (int i = 0; i < toAddressesArray.length; i++) {
        toAddresses[i] = new MailAddress();
        toAddresses[i].setAddress(toAddressesArray[i]);
      }
      fromAddress.setAddress(emailValues.get("from"));
      email.setToAddresses(toAddresses);
      email.setFromAddress(fromAddress);
      email.setSubject(emailValues.get("subject"));
      email.setTextMessage(emailValues.get("message"));

      this.mailService.send(email);

    } catch (IOException e) {

      // Only IOException from Jackson parsing, such as malformed JSON, is mapped to 400 here.
      // Exceptions raised while building the mail or inside the service are not caught by this
      // block.
      e.printStackTrace();
      return new ResponseEntity<String>(HttpStatus.BAD_REQUEST);
    }
    return new ResponseEntity<String>(HttpStatus.NO_CONTENT);
  }

}
