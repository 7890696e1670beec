package principal;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the real program in tests: starts it in the working directory (target/test-run), clicks
 * buttons on the event thread, waits for each step's screen and closes the message dialogs.
 */
public class Tela {

	static final long ESPERA_MS = 30000;

	/** Starts the program as main does, with a fresh record and no saved configurations. */
	static void iniciarPrograma() throws Exception {
		Path raiz = Path.of(System.getProperty("basedir", "../.."));
		Files.copy(raiz.resolve("listaProdutos.xml"), Path.of("listaProdutos.xml"), StandardCopyOption.REPLACE_EXISTING);
		for (File f : new File(".").listFiles((d, n) -> n.endsWith(".configmax"))) f.delete();
		naTela(() -> {
			for (Window w : Window.getWindows()) w.dispose();
			new ControlePrincipal().iniciar();
		});
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
	}

	static void naTela(Runnable r) {
		try {
			if (SwingUtilities.isEventDispatchThread()) r.run();
			else SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static <T> T daTela(Supplier<T> s) {
		AtomicReference<T> valor = new AtomicReference<>();
		naTela(() -> valor.set(s.get()));
		return valor.get();
	}

	static <T extends Component> List<T> componentes(Container c, Class<T> tipo) {
		List<T> lista = new ArrayList<>();
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho)) lista.add(tipo.cast(filho));
			if (filho instanceof Container) lista.addAll(componentes((Container) filho, tipo));
		}
		return lista;
	}

	static <T extends AbstractButton> T botao(Class<T> tipo, String texto) {
		return daTela(() -> {
			for (T b : componentes(ControlePrincipal.painelConteudoMestre, tipo))
				if (b.getText().trim().equals(texto) && b.isShowing()) return b;
			throw new AssertionError("botão não encontrado: " + texto);
		});
	}

	/** Clicks later on the event thread: the click may open a modal dialog. */
	static void clicar(String texto) {
		AbstractButton b = botao(AbstractButton.class, texto);
		SwingUtilities.invokeLater(b::doClick);
	}

	static JOptionPane dialogoAberto() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && !componentes(w, JOptionPane.class).isEmpty())
				return componentes(w, JOptionPane.class).get(0);
		return null;
	}

	/** Waits for the screen whose title starts with the text; a message dialog on the way fails. */
	static void esperarTela(String titulo) {
		long fim = System.currentTimeMillis() + ESPERA_MS;
		while (System.currentTimeMillis() < fim) {
			String estado = daTela(() -> {
				JOptionPane dialogo = dialogoAberto();
				if (dialogo != null) return "dialogo: " + dialogo.getMessage();
				for (JLabel l : componentes(ControlePrincipal.painelConteudoMestre, JLabel.class))
					if (l.getText() != null && l.getText().startsWith(titulo) && l.isShowing()) return "ok";
				return null;
			});
			if ("ok".equals(estado)) return;
			if (estado != null) fail("esperando '" + titulo + "', apareceu " + estado);
			dormir();
		}
		fail("a tela '" + titulo + "' não apareceu");
	}

	/** Waits for a message dialog, closes it with its first button and returns its message. */
	static String fecharDialogo() {
		long fim = System.currentTimeMillis() + ESPERA_MS;
		while (System.currentTimeMillis() < fim) {
			String mensagem = daTela(() -> {
				JOptionPane dialogo = dialogoAberto();
				if (dialogo == null) return null;
				componentes(dialogo, AbstractButton.class).get(0).doClick();
				return String.valueOf(dialogo.getMessage());
			});
			if (mensagem != null) return mensagem;
			dormir();
		}
		throw new AssertionError("nenhum diálogo apareceu");
	}

	/** The price stored in listaProdutos.xml for a code. */
	public static double precoDaLista(String codigo) throws Exception {
		org.w3c.dom.NodeList produtos = new ferramentas.Arquivo().abrirListaProdutos().getElementsByTagName("produto");
		for (int i = 0; i < produtos.getLength(); i++) {
			org.w3c.dom.Element p = (org.w3c.dom.Element) produtos.item(i);
			if (p.getElementsByTagName("codigo").item(0).getTextContent().equals(codigo))
				return Double.parseDouble(new ferramentas.Encrypter().decriptar(p.getElementsByTagName("preco").item(0).getTextContent()).replace(',', '.'));
		}
		throw new AssertionError("código fora da lista: " + codigo);
	}

	static String valorBR(double valor) {
		return new java.text.DecimalFormat("#,##0.00", new java.text.DecimalFormatSymbols(new java.util.Locale("pt", "BR"))).format(valor);
	}

	static void dormir() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
