// Stand-in for an internet radio server that answers "ICY 200 OK": serves the files of one folder on
// loopback. Run as: java stubs/RadioServer.java PORT FOLDER
import java.io.*;
import java.net.*;
import java.nio.file.*;

public class RadioServer
{
	public static void main (String[] args)
		throws IOException
	{
		serve (new ServerSocket (Integer.parseInt (args[0]), 50, InetAddress.getLoopbackAddress ()), Path.of (args[1]));
	}

	public static void serve (ServerSocket server, Path folder)
		throws IOException
	{
		while (true) {
			Socket listener = server.accept ();
			new Thread (() -> answer (listener, folder)).start ();
		}
	}

	static void answer (Socket listener, Path folder)
	{
		try (listener) {
			BufferedReader request = new BufferedReader (new InputStreamReader (listener.getInputStream ()));
			String path = request.readLine ().split (" ")[1];
			// Request headers are skipped, so unlike a real ICY server this one ignores
			// Icy-MetaData and never sends icy-metaint or metadata blocks.
			while (!request.readLine ().isEmpty ())
				;
			Path file = folder.resolve (path.substring (1));
			OutputStream out = listener.getOutputStream ();
			String type = URLConnection.guessContentTypeFromName (path);
			if (!Files.isRegularFile (file))
				out.write ("ICY 404 Resource Not Found\r\n\r\n".getBytes ());
			else {
				out.write (("ICY 200 OK\r\nicy-name: " + file.getFileName () + "\r\ncontent-type: " + (type == null ? "audio/mpeg" : type) + "\r\n\r\n").getBytes ());
				Files.copy (file, out);
			}
		} catch (IOException e) {
			// The listener hung up.
		}
	}
}
