/*
 * Saves a configuration, reopens it through the open-file dialog and walks every step again,
 * checking that the same products come back. It also checks that a file which is not a
 * configuration brings up an error and leaves the program on its home screen. codigosEQuantidades
 * turns the shared product list into comparable strings, and FluxoTest uses it as well.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.Tela.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import classes.Produto;

class ReaberturaTest {

	@BeforeEach
	void iniciar() throws Exception {
		iniciarPrograma();
	}

	/**
	 * Writes "null" for an empty slot, so two lists compare position by position.
	 */
	static List<String> codigosEQuantidades() {
		List<String> lista = new ArrayList<>();
		for (Produto p : ControlePrincipal.produtosSelecionados)
			lista.add(p == null ? "null" : p.getCodigo() + " " + p.getQuantSolicitada());
		return lista;
	}

	static void abrir(File arquivo) {
		// The click is posted with invokeLater, so the modal file chooser opens without blocking
		// this thread, which then polls for it.
		clicar("Abrir Configuração");
		long fim = System.currentTimeMillis() + ESPERA_MS;
		while (!daTela(() -> {
			for (Window w : Window.getWindows()) {
				if (!w.isShowing()) continue;
				for (JFileChooser seletor : componentes(w, JFileChooser.class)) {
					// Passes an absolute path because the chooser's current directory may differ
					// from the working directory.
					seletor.setSelectedFile(arquivo.getAbsoluteFile());
					seletor.approveSelection();
					return true;
				}
			}
			return false;
		})) {
			// Fails after ESPERA_MS with no chooser found, and waits 50 ms between polls.
			assertTrue(System.currentTimeMillis() < fim, "o seletor de arquivos não abriu");
			dormir();
		}
	}

	@Test
	void configuracaoReabertaPassaPorTodosOsPassosComOsMesmosProdutos() {
		// step 2 puts a unit variant in slot 0, step 4 a hook of its own in a step 2 slot
		clicar("Nova Configuração");
		esperarTela(FluxoTest.PASSOS[0]);
		naTela(() -> {
			botao(JRadioButton.class, "Linha Baixa").doClick();
			componentes(ControlePrincipal.painelConteudo, JSpinner.class).get(0).setValue("6");
		});
		for (int i = 1; i < FluxoTest.PASSOS.length; i++) {
			clicar("Avançar");
			esperarTela(FluxoTest.PASSOS[i]);
			// Steps 1 and 3 are changed so that both kinds of swapped product are saved and must
			// come back.
			if (i == 1) naTela(() -> botao(JRadioButton.class, "Inox 45 Lts").doClick());
			if (i == 3) naTela(() -> botao(JRadioButton.class, "Automático - 3 Bombas").doClick());
		}
		clicar("Salvar Configuração");
		fecharDialogo();
		List<String> gravados = codigosEQuantidades();
		clicar("Finalizar");
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");

		abrir(new File("Configuracao1.configmax"));
		esperarTela(FluxoTest.PASSOS[0]);
		// The reopened file selects the PLUS unit and locks the line choice, so Linha Baixa is
		// disabled.
		assertTrue(botao(JRadioButton.class, "Unidade Final PLUS").isSelected());
		assertFalse(botao(JRadioButton.class, "Linha Baixa").isEnabled());
		for (String passo : FluxoTest.PASSOS) {
			esperarTela(passo);
			// Waits for each title in turn and stops clicking on the last one, since the final
			// screen has no next step.
			if (!passo.equals("Passo Final")) clicar("Avançar");
		}
		// Slot 0 is left out here and checked separately below, because the reopened unit variant
		// is shown by its own code and quantity.
		assertEquals(gravados.subList(1, gravados.size()), codigosEQuantidades().subList(1, gravados.size()));
		assertEquals("131236-7 6.0", codigosEQuantidades().get(0));
		// the swapped products are the steps' own, not bare codes
		assertEquals(9, ControlePrincipal.produtosSelecionados.get(0).getComposicao().size());
		assertEquals("127958-0", ControlePrincipal.produtosSelecionados.get(2 + 2).getCodigo());
		assertEquals("UN", ControlePrincipal.produtosSelecionados.get(2 + 2).getUNMedida());
		// parts counted per set carry the saved set count: two clamps per set on the Lavador pé de galinha
		Produto lavador = ControlePrincipal.produtosSelecionados.stream().filter(p -> p != null && p.getCodigo().equals("000408-1")).findFirst().get();
		// Two clamps for each of the 6 saved sets gives 12, showing the composition was rebuilt
		// from the saved set count.
		assertEquals(2 * 6, lavador.getComposicao().get(0).getQuantSolicitada());
	}

	@Test
	void arquivoQueNaoEConfiguracaoMostraErroEFicaNoInicio() throws Exception {
		Files.writeString(Path.of("Outro.configmax"), "isto não é uma configuração\n");
		abrir(new File("Outro.configmax"));
		assertTrue(fecharDialogo().startsWith("Erro ao importar configuração anterior"));
		// The failed import must return to the home screen and leave the product list empty.
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
		assertTrue(ControlePrincipal.produtosSelecionados.isEmpty());
	}
}
